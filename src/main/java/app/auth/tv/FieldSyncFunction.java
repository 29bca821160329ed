/*
 * Copies text from the fragment's edit fields into its view model, then triggers one action chosen
 * by the kind given at construction. Kind 0 updates the PIN, kind 1 runs the close callback, and
 * any other kind saves the profile. A missing field or missing text is passed on as an empty
 * string, never null. Each call returns Unit.
 */
package app.auth.tv;

import android.text.Editable;
import android.widget.EditText;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.profile.edit.ProfileEditViewModel;

public final class FieldSyncFunction implements Function0 {
    public final int kind;
    public final ProfileEditFragment owner;

    public FieldSyncFunction(ProfileEditFragment profileEditFragment, int i) {
        this.kind = i;
        this.owner = profileEditFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ProfileEditFragment profileEditFragment = this.owner;
        // Kind is fixed per instance, so a fragment needs a separate instance for each action.
        switch (i) {
            case 0: {
                ProfileEditViewModel pinModel = profileEditFragment.getViewModel();
                EditText currentPinField = profileEditFragment.currentPinField;
                // Both a null field and a null Editable lead to the empty-string fallback below.
                Editable currentPinText = currentPinField != null ? currentPinField.getText() : null;
                String currentPin = currentPinText != null ? currentPinText.toString() : null;
                // The current-PIN field's text goes to setConfirmPin, and the new-PIN field's text
                // goes to setRepeatPin.
                pinModel.setConfirmPin(currentPin == null ? "" : currentPin);
                ProfileEditViewModel confirmModel = profileEditFragment.getViewModel();
                EditText newPinField = profileEditFragment.newPinField;
                Editable newPinText = newPinField != null ? newPinField.getText() : null;
                String newPin = newPinText != null ? newPinText.toString() : null;
                confirmModel.setRepeatPin(newPin != null ? newPin : "");
                // Both values are stored in the model before updatePin runs.
                profileEditFragment.getViewModel().updatePin();
                return Unit.INSTANCE;
            }
            case 1:
                // Only the fragment's onClose callback runs; no field is read.
                profileEditFragment.onClose.invoke();
                return Unit.INSTANCE;
            default: {
                ProfileEditViewModel nameModel = profileEditFragment.getViewModel();
                EditText nameField = profileEditFragment.nameField;
                Editable nameText = nameField != null ? nameField.getText() : null;
                String name = nameText != null ? nameText.toString() : null;
                // The name is stored first, so it is in place whether or not the PIN step runs.
                nameModel.setName(name == null ? "" : name);
                // The new profile's PIN is set only while the view model has no profileId.
                if (profileEditFragment.getViewModel().profileId == null) {
                    ProfileEditViewModel repeatModel = profileEditFragment.getViewModel();
                    EditText pinField = profileEditFragment.pinField;
                    Editable pinText = pinField != null ? pinField.getText() : null;
                    String pin = pinText != null ? pinText.toString() : null;
                    repeatModel.setPin(pin != null ? pin : "");
                }
                // saveProfile comes last, after the name and, for a profile without an id, the PIN
                // are stored.
                profileEditFragment.getViewModel().saveProfile();
                return Unit.INSTANCE;
            }
        }
    }
}
