/*
 * Shared status codes and messages for web API responses.
 */
package com.dratator.tools.constant;

/**
 * Web Api 常量
 */
public class RequestConstant {
    public static final Integer SUCCESSCODE = 200;
    public static final String SUCCESSMSG = "Query successful!";
    /**
     * Failure uses code 0 and network failure -1, beside success 200.
     */
    public static final Integer ERRORCODE = 0;
    public static final String ERRORMSG = "The request failed";
    public static final Integer NETERRORCODE = -1;
    public static final String NETERRORMSG = "Network failure, please try again";

}
