package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper, which brings in the mappers of the other
 * modules through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gallalor.splash.DataBinderMapperImpl());
  }
}
