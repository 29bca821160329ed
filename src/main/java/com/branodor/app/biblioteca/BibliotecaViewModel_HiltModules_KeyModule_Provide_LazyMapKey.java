/*
 * Key-set counterpart: BibliotecaViewModel's qualified class name as a string and a field of that
 * type.
 */
package com.branodor.app.biblioteca;

public final class BibliotecaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static BibliotecaViewModel keepFieldType;
    public static String lazyClassKeyName = "com.branodor.app.biblioteca.BibliotecaViewModel";
}
