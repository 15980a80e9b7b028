/*
 * One object serves as a Retrofit response converter and as Hilt's view-model component builder.
 * Neither path reads kind, so the caller must pair each role with matching first and second
 * objects, or the cast in convert or build throws ClassCastException.
 */
package app.hilt;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Two roles picked by kind: 20 converts a response body with Gson (first = Gson, second = its
 * adapter), 21 builds the view-model component (first = the singleton component, second = the
 * retained component).
 */
public final class GsonConverterOrViewModelBuilder implements Converter<ResponseBody, Object>, ViewModelComponentBuilder {
    public final int kind;
    public final Object first;
    public final Object second;
    public SavedStateHandle savedStateHandle;

    public GsonConverterOrViewModelBuilder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        // The reader comes from the Gson instance, so that instance's settings apply to the body's
        // character stream.
        JsonReader reader = ((Gson) first).newJsonReader(value.charStream());
        try {
            Object result = ((TypeAdapter<?>) second).read(reader);
            // Trailing content after one complete value, such as a second object, fails the
            // conversion instead of being ignored.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed on success and on any exception thrown while reading.
            value.close();
        }
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // The handle is kept until build, which passes whatever was set last, or null if this was
        // never called.
        savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelCImpl((SingletonComponentImpl) first, (ActivityRetainedImpl) second, savedStateHandle);
    }
}
