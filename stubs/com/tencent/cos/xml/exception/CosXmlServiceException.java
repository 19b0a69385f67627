// Stands in for the COS SDK's CosXmlServiceException (the storage refused the request).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String httpMessage) {
        super(httpMessage);
    }

    public String getHttpMessage() {
        return getMessage();
    }
}
