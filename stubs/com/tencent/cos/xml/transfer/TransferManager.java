// Stands in for the COS SDK's TransferManager: starts an upload task with the service's session credentials.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /** uploadId (resuming an earlier upload) is not supported: each call uploads the whole file. */
    public COSXMLUploadTask upload(PutObjectRequest request, String uploadId) {
        SessionQCloudCredentials c = (SessionQCloudCredentials) service.getCredentialProvider().getCredentials();
        return new COSXMLUploadTask(request, c.getToken());
    }
}
