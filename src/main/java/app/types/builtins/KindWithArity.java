/*
 * Value pair of a function kind and an arity, with equals and hashCode defined so it can serve as
 * a map or set key.
 */
package app.types.builtins;

public final class KindWithArity {

    public final FunctionClassKind kind;
    public final int arity;

    public KindWithArity(FunctionClassKind functionClassKind, int arity) {
        this.kind = functionClassKind;
        this.arity = arity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KindWithArity)) {
            return false;
        }
        KindWithArity kindWithArity = (KindWithArity) obj;
        // Kinds are enum constants, so reference comparison is enough.
        if (this.kind != kindWithArity.kind) {
            return false;
        }
        return this.arity == kindWithArity.arity;
    }

    @Override
    public final int hashCode() {
        // kind × 31 + arity uses only the two fields equals compares, so equal pairs always hash
        // alike.
        return Integer.hashCode(this.arity) + (this.kind.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return androidx.recyclerview.widget.d_2.j(new StringBuilder("KindWithArity(kind=").append(this.kind).append(", arity="), this.arity, ')');
    }
}
