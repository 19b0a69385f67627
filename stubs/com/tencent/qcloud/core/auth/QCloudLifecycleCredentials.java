// Stands in for the COS SDK's QCloudLifecycleCredentials.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
}
