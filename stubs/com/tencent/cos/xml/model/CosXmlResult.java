// Stands in for the COS SDK's CosXmlResult (base of results).
package com.tencent.cos.xml.model;

public class CosXmlResult {
}
