/*
 * Zero-argument callback that writes into a captured MutableState a value fixed by the id given at
 * construction, so one class serves many handlers that differ only in id and state holder. Ids 2,
 * 9, 15 and 21 set TRUE; ids 4 to 6, 10 to 14 and 16 to 18 set null; ids 19, 20 and 26 flip the
 * current Boolean; every other id, including any above 28, sets FALSE.
 */
package app.rewards;

import androidx.compose.runtime.MutableState;

import java.util.List;

import feedback.FeedbackScreenKt;
import filters.FilterScreenKt;
import planpicker.PlanPickerScreenKt;
import app.profiles.manage.ManageProfilesScreenKt;

public final class RewardsStateSetter implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final MutableState state;

    /**
     * The state's value type is not checked here; the kind of value it receives depends solely on
     * id.
     */
    public RewardsStateSetter(MutableState state, int id) {
        this.id = id;
        this.state = state;
    }

    // Each id sets, clears or toggles the captured state holder.
    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.id) {
            case 0: {
                int none = RewardsScreenKt.NONE;
                state.setValue(Boolean.FALSE);
                break;
            }
            case 1: {
                int none = RewardsScreenKt.NONE;
                state.setValue(Boolean.FALSE);
                break;
            }
            case 2:
                state.setValue(Boolean.TRUE);
                break;
            case 3:
                state.setValue(Boolean.FALSE);
                break;
            case 4:
                // A holder set to null here cannot afterwards go through ids 19, 20 or 26 until it
                // holds a Boolean again, since those unbox the current value.
                state.setValue(null);
                break;
            case 5:
                state.setValue(null);
                break;
            case 6:
                state.setValue(null);
                break;
            case 7:
                state.setValue(Boolean.FALSE);
                break;
            case 8: {
                int unset = ManageProfilesScreenKt.Unset;
                state.setValue(Boolean.FALSE);
                break;
            }
            case 9: {
                int unset = ManageProfilesScreenKt.Unset;
                state.setValue(Boolean.TRUE);
                break;
            }
            case 10:
                state.setValue(null);
                break;
            case 11:
                state.setValue(null);
                break;
            case 12:
                state.setValue(null);
                break;
            case 13:
                state.setValue(null);
                break;
            case 14:
                state.setValue(null);
                break;
            case 15: {
                List planOptions = PlanPickerScreenKt.planOptions;
                state.setValue(Boolean.TRUE);
                break;
            }
            case 16: {
                List planOptions = PlanPickerScreenKt.planOptions;
                state.setValue(null);
                break;
            }
            case 17: {
                List planOptions = PlanPickerScreenKt.planOptions;
                state.setValue(null);
                break;
            }
            case 18: {
                List planOptions = PlanPickerScreenKt.planOptions;
                state.setValue(null);
                break;
            }
            case 19:
                // The toggle casts the current value to Boolean and unboxes it, so the holder must
                // already hold a Boolean; a null throws a NullPointerException.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            case 20: {
                List feedbackCategories = FeedbackScreenKt.feedbackCategories;
                // Same toggle as id 19, with the same non-null Boolean precondition.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            }
            case 21:
                state.setValue(Boolean.TRUE);
                break;
            case 22: {
                List filterOptions = FilterScreenKt.filterOptions;
                state.setValue(Boolean.FALSE);
                break;
            }
            case 23: {
                List filterOptions = FilterScreenKt.filterOptions;
                state.setValue(Boolean.FALSE);
                break;
            }
            case 24: {
                List filterOptions = FilterScreenKt.filterOptions;
                state.setValue(Boolean.FALSE);
                break;
            }
            case 25: {
                List filterOptions = FilterScreenKt.filterOptions;
                state.setValue(Boolean.FALSE);
                break;
            }
            case 26:
                // Third toggle; like ids 19 and 20 it requires a non-null Boolean.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            case 27:
                state.setValue(Boolean.FALSE);
                break;
            case 28:
                state.setValue(Boolean.FALSE);
                break;
            // Any id outside 0 to 28 writes FALSE rather than failing.
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return unit;
    }
}
