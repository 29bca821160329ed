// Stands for androidx.compose.ui.text.style.TextAlign boxed (value class: 1 = Left, 2 = Right, 3 = Center,
// 4 = Justify, 5 = Start, 6 = End), as the code builds it with s1.k(value); player.W4_2 turns it into the real one.
package s1;

public final class k {
    public final int value;

    public k(int value) {
        this.value = value;
    }
}
