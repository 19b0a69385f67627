// Stands in for the COS SDK's CosXmlClientException (the request could not be made).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
