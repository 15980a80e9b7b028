package androidx.databinding;

/** The mapper DataBindingUtil loads: the app's bindings and the weather module's. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.rallavia.mfsshby.DataBinderMapperImpl());
        addMapper(new com.gartatra.weather.DataBinderMapperImpl());
    }
}
