/*
 * Retrofit converter factory that looks up a Gson TypeAdapter for each requested type and wraps
 * it. Request bodies go through GsonRequestBodyConverter, and response bodies through
 * GsonConverterOrViewModelBuilder with selector 20. Parameter and method annotations are ignored,
 * so every type is handled by Gson.
 */
package app.net.gson;

import app.hilt.GsonConverterOrViewModelBuilder;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

// Gson 转换器工厂：请求体与响应体
public final class GsonConverterFactory extends Converter.Factory
{
    public final Gson gson;
    public GsonConverterFactory(Gson gson){ this.gson = gson; }
    public static GsonConverterFactory create(Gson gson) { return new GsonConverterFactory(gson); }
    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit)
    {
        // Gson caches adapters per type, so repeated lookups for the same type stay cheap.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(gson, adapter);
    }
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
    {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonConverterOrViewModelBuilder(20, gson, adapter);
    }
}
