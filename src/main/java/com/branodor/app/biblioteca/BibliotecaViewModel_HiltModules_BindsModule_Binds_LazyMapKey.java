/*
 * Holds BibliotecaViewModel's qualified class name as a string, plus a field of that type.
 */
package com.branodor.app.biblioteca;

public final class BibliotecaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static BibliotecaViewModel keepFieldType;
    public static String lazyClassKeyName = "com.branodor.app.biblioteca.BibliotecaViewModel";
}
