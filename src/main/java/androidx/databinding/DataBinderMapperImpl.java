package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates by name; each module's mapper brings its
 * own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welsanex.module_common.DataBinderMapperImpl());
    addMapper(new com.welsanex.modlue_home.DataBinderMapperImpl());
    addMapper(new com.welsanex.upgrade.DataBinderMapperImpl());
    addMapper(new com.welsanex.am300a.DataBinderMapperImpl());
    addMapper(new com.fennolor.am300.DataBinderMapperImpl());
    addMapper(new com.welsanex.user.DataBinderMapperImpl());
  }
}
