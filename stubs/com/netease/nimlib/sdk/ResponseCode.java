// Stand-in for the NetEase NIM SDK (not served): the result codes of IM requests.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUIDPASS = 302;
    int RES_FORBIDDEN = 403;
    int RES_ENONEXIST = 404;
    int RES_ETIMEOUT = 408;
    int RES_IN_BLACK_LIST = 7101;
    int RES_EXCEPTION = 1000;
}
