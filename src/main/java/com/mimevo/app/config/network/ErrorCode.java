/*
 * Holds the numeric result codes the server returns, and the display text paired with each code by
 * name, for example DEVICE_NOT_EXIST (7) with DEVICE_NOT_EXIST_MSG.
 */
package com.mimevo.app.config.network;

public class ErrorCode {
    /**
     * NetUtils treats a response as successful only when its code equals SUCCESS (0). These fields
     * are static but not final, so they are not compile-time constants and cannot be used as
     * switch case labels.
     */
    public static int SUCCESS = 0;
    public static int UNKNOWN = 1;
    public static int UNSUPPORTED_ENDPOINT = 3;

    public static int UNSUPPORTED_PROPERTY = 4;
    public static int UNCONTROLLABLE_PROPERTY = 5;
    public static int DEVICE_ALREADY_BIND = 6;

    public static int DEVICE_NOT_EXIST = 7;
    public static int DEVICE_OPERATE_FAILED = 8;
    public static int DEVICE_DISABLED = 9;


    public static int UNSUPPORTED_DEVICE = 2;
    /**
     * NO_TOKEN and TOKEN_UNAUTHORIZED share one message, NO_UNAUTHORIZED_MSG, so here the code and
     * text names do not match one to one.
     */
    public static int NO_TOKEN = 401;
    public static int TOKEN_UNAUTHORIZED = 403;

    public static String SUCCESS_MSG = "成功";
    public static String UNKNOWN_MSG = "未知错误";
    public static String UNSUPPORTED_ENDPOINT_MSG = "不支持的端点";

    public static String UNSUPPORTED_PROPERTY_MSG = "不支持的属性";
    public static String UNCONTROLLABLE_PROPERTY_MSG = "属性不可控";
    public static String DEVICE_ALREADY_BIND_MSG = "设备已绑定";

    public static String DEVICE_NOT_EXIST_MSG = "设备不存在";
    public static String DEVICE_OPERATE_FAILED_MSG = "设备操作失败";
    public static String DEVICE_DISABLED_MSG = "设备被禁用";


    public static String UNSUPPORTED_DEVICE_MSG = "不支持的设备";
    public static String NO_UNAUTHORIZED_MSG = "权限异常，请求失败！";


    /**
     * Codes 10 to 12 follow the device-related range 2 to 9.
     */
    public static int CODE_PARAM_ERROR = 10;
    public static int CODE_RESOURCE_NOT_EXIST = 11;
    public static int SERVICE_SYSTEM_ERROR = 12;

    public static String CODE_PARAM_ERROR_MSG = "参数错误";
    public static String CODE_RESOURCE_NOT_EXIST_MSG = "资源不存在";

    public static int  SEND_ERROR_MOBILE_FAILED = 61;  // 短信验证码发送失败
    public static int SEND_ERROR_MOBILE_MISS = 62;     // 验证码不存在
    public static int SEND_ERROR_MOBILE_NOEQL = 63;    // 验证码不匹配

    public static String  SEND_ERROR_MOBILE_FAILED_MSG = "短信验证码发送失败";  // 短信验证码发送失败
    public static String SEND_ERROR_MOBILE_MISS_MSG = "验证码不存在";     // 验证码不存在
    public static String SEND_ERROR_MOBILE_NOEQL_MSG = "验证码不匹配";    // 验证码不匹配
}
