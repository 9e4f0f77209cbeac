package androidx.databinding;

/**
 * Written by hand in place of the merged mapper the data-binding compiler generates.
 * DataBindingUtil creates it by name; it hands each layout to the app's own mapper, which in
 * turn names the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.branetix.user.DataBinderMapperImpl());
  }
}
