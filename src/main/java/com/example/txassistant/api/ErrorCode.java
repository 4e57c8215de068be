/*
 * Holds response and error codes as string constants, to be compared with the code parsed from
 * server replies; C0201 is the code for which JsonCallback shows no toast.
 */
package com.example.txassistant.api;

public interface ErrorCode {
    String _1000 = "1000";
    /**
     * 404：客户端所请求的页面不存在
     */
    String _404 = "404";

    /**
     * 请求超时
     */
    String _408 = "408";

    /**
     * 服务器遇到一个错误，使其无法对最后的请求给出应答
     */
    String _500 = "500";
    /**
     * 网关错误
     */
    String _502 = "502";
    /**
     * 由于临时的服务器维护或过载，服务器当前无法处理请求
     */
    String _503 = "503";

    /**
     * 网关超时
     */
    String _504 = "504";

    /**
     * 错误
     */
    String _99999 = "99999";

    // 其他错误
    String _C0201  = "C0201";
    String _401  = "401";
}
