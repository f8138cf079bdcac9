package lib.common.base.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * A callback whose JSON body is read into T with Gson. T is the type argument given where the
 * callback is written (new DataCallback<HomeEntity>() { ... }), so it must be a concrete type.
 */
public abstract class DataCallback<T> extends AbsCallback<T> {
    private static final Gson GSON = new Gson();

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        // An empty body gives null.
        return body == null ? null : GSON.fromJson(body.charStream(), dataType());
    }

    /** The type argument of the nearest parameterized superclass of the callback's class. */
    private Type dataType() {
        Class<?> type = getClass();
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        Type data = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        if (data instanceof Class || data instanceof ParameterizedType) {
            return data;
        }
        throw new IllegalStateException(getClass().getName() + " does not name its data type");
    }
}
