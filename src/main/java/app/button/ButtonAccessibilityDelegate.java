/*
 * Supplies accessibility details for several widgets from one delegate class, and the kind fixed
 * at construction picks the branch: 0 for a button inside a MaterialButtonToggleGroup, 1 for a j_2
 * from the datepicker package, 2 for a CheckableImageButton, and any other value for a
 * NavigationMenuItemView. Each branch casts target to the type its kind expects, so kind and
 * target must be passed as a matching pair. Both overridden callbacks first let the superclass or
 * p fill in the defaults, and then overwrite only the fields tied to that target.
 */
package app.button;

import accessibility.NodeInfoCompat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.j_2;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class ButtonAccessibilityDelegate extends S1.b_2 {
    /**
     * Read through a cast chosen by kind, so its runtime type must match the branch for that kind
     * or a ClassCastException follows.
     */
    public final Object target;
    public final int kind;

    @Override
    public void c(View host, AccessibilityEvent event) {
        switch (kind) {
            case 2:
                super.c(host, event);
                // Set after super.c has run, so this value is the one left on the event.
                boolean checked = ((CheckableImageButton) target).s;
                event.setChecked(checked);
                break;

            default:
                super.c(host, event);
                break;
        }
    }

    /**
     * Takes kind first and target second, the reverse of the field order.
     */
    public ButtonAccessibilityDelegate(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void d(View host, NodeInfoCompat info) {
        switch (kind) {
            case 0:
                p.onInitializeAccessibilityNodeInfo(host, info.node);
                int count =
                    MaterialButtonToggleGroup.z;
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) target;
                // Position among the group's buttons, or -1 when not found.
                int index = -1;
                if (host instanceof MaterialButton) {
                    // j walks every child, while k counts only earlier children that are
                    // MaterialButtons and pass group.c(j); the result is the host's rank among
                    // those counted buttons, e.g. children [counted button, plain view, uncounted
                    // button, host] give index 1.
                    int j = 0;
                    int k = 0;
                    while (j < group.getChildCount()) {
                        View child = group.getChildAt(j);
                        if (child == host) {
                            index = k;
                            break;
                        }
                        if (group.getChildAt(j) instanceof MaterialButton && group.c(j)) {
                            k++;
                        }
                        ++j;
                    }
                }
                // The computed index goes to J9.d_2.C together with the host's D field and the
                // constants 0, 1 and 1, and the result becomes the node's collection item info.
                info.setCollectionItemInfo(
                    J9.d_2.C(((MaterialButton) host).D, 0,
                        1, index,
                        1)
                );
                break;

            case 1:
                AccessibilityNodeInfo nodeInfo = info.node;
                p.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                j_2 picker = (j_2) target;
                String hint;
                // Visibility 0 is View.VISIBLE, so the hint switches between two string resources
                // depending on whether picker.A is shown.
                if (picker.A.getVisibility() == 0) {
                    hint = picker.getString(2131951950);
                } else {
                    hint = picker.getString(2131951948);
                }
                nodeInfo.setHintText(hint);
                break;

            case 2:
                AccessibilityNodeInfo info2 = info.node;
                p.onInitializeAccessibilityNodeInfo(host, info2);
                CheckableImageButton button = (CheckableImageButton) target;
                // Checkable comes from the button's t field and checked from its s field, so both
                // stay in step with the widget each time node info is built.
                boolean t = button.t;
                info2.setCheckable(t);
                boolean s = button.s;
                info2.setChecked(s);
                break;

            default:
                AccessibilityNodeInfo info3 = info.node;
                p.onInitializeAccessibilityNodeInfo(host, info3);
                // Only the checkable flag is set here; no checked state is added for menu items.
                NavigationMenuItemView itemView = (NavigationMenuItemView) target;
                info3.setCheckable(itemView.M);
                break;
        }
    }
}
