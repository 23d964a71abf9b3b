package androidx.databinding;

/** The merged mapper that DataBindingUtil instantiates: the app's bindings, then the adapters'. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tallevia.etermclouds.DataBinderMapperImpl());
    }
}
