package app.net.gson;

import com.baidu.oauth.sdkbqt.auth.h;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.j;
import retrofit2.k_2;
import retrofit2.w0_2;

// Gson 转换器工厂：请求体与响应体
public final class GsonConverterFactory extends j
{
    public final Gson gson;
    public GsonConverterFactory(Gson gson){ this.gson = gson; }
    @Override
    public final k_2 a(Type type)
    {
        // Request bodies are written with the adapter Gson resolves for the declared type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(gson, adapter);
    }
    @Override
    public final k_2 b(Type type, Annotation[] annotations, w0_2 retrofit)
    {
        // The response converter gets the same Gson and adapter; annotations and the retrofit
        // instance are not consulted.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new h(20, gson, adapter);
    }
}
