// Stand-in for the OkGo library (not served); the requests themselves are made with OkHttp.
package com.lzy.okgo.request.base;

/**
 * The request a callback's onStart receives. The app only overrides onStart to react to the
 * start of a request, so this carries nothing.
 */
public class Request<T, R extends Request> {
}
