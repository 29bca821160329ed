/*
 * Declares a final subclass of AppComponent that adds no members.
 */
package app.tasks2;

public final class DefaultTask extends AppComponent {
}
