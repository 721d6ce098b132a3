/*
 * Unchecked exception pairing a server status code with its message, read back through getCode.
 */
package com.melrevex.common.baserx;

/**
 * 服务器异常
 */
public class ServerException extends RuntimeException {

    private int code;

    public int getCode() {
        return code;
    }

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
