// Stands in for the COS SDK's CosXmlService: holds the credential provider for uploads.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

public class CosXmlService {
    private final BasicLifecycleCredentialProvider provider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider provider) {
        this.provider = provider;
    }

    public BasicLifecycleCredentialProvider getCredentialProvider() {
        return provider;
    }
}
