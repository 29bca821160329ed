/*
 * Abstract base that declares both c_2 interfaces and adds no members.
 */
package app.extractor;

import Y3.c_2;

public abstract class BaseEventSource implements c_2, N3.c_2 {}
