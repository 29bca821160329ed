// Compat: w2.C_2 is a Media3 exception type, under its minified name, that PlayerEventListener tests
// a playback error's cause against (such a cause forces a retry). Which Media3 class it is the code
// doesn't show, so this stands in for it as a type nothing in the build throws: the test is false.
package w2

class C_2 : Exception()
