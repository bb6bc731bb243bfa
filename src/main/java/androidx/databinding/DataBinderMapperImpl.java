package androidx.databinding;

/** The mapper DataBindingUtil creates: it merges the program's module mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanneno.app.DataBinderMapperImpl());
  }
}
