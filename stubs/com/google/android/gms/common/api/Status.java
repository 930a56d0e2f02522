// Stand-in for the play services' result status, which is not rebuilt: isSuccess() tells success (code 0).
package com.google.android.gms.common.api;

import unnamed.ApiResult;

public class Status implements ApiResult {
    private final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
