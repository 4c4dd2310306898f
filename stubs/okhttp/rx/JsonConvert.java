// Stand-in for the maker's okhttp.rx.JsonConvert: parses a response body with fastjson into the type
// argument that an anonymous subclass (new JsonConvert<JsonResponse<X>>() {}) records in its superclass.
package okhttp.rx;

import com.alibaba.fastjson.JSON;
import com.http.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public class JsonConvert<T> implements Converter<T> {
    @Override
    public T convertSuccess(Response response) throws Exception {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // Every envelope is returned as it is, whatever its returnCode: BaseSubscrlber handles the codes.
        return JSON.parseObject(response.body().string(), type);
    }
}
