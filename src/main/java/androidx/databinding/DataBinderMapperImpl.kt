package androidx.databinding

/**
 * The mapper DataBindingUtil creates at class init. It hands every lookup on to the app's mapper,
 * which in turn names the mappers of the modules it depends on.
 */
class DataBinderMapperImpl : MergedDataBinderMapper() {
    init {
        addMapper(de.bravara.pvplus.DataBinderMapperImpl())
    }
}
