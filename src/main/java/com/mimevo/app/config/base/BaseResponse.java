package com.mimevo.app.config.base;

/**
 * The server envelope of every REST answer: {"code": 0, "status": "message", "data": T}.
 * code 0 is success (ErrorCode.SUCCESS); status is the human-readable message.
 */
public class BaseResponse<T> {

    public int code;
    public String status;
    public T data;

    public BaseResponse() {
    }

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", status='" + status + '\'' +
                ", data=" + data +
                '}';
    }
}
