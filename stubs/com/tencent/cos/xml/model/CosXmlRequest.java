// Stands in for the COS SDK's CosXmlRequest (base of requests).
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {
}
