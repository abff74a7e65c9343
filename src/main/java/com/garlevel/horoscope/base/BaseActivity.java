/*
 * Abstract base activity that turns on night mode for the whole app before creation and offers
 * helpers to swap a fragment into a container view, with or without a back-stack entry. Back
 * presses pop the fragment back stack one entry at a time before the activity itself closes.
 * Activity results are passed on to every attached fragment. reCreate starts a fresh instance of a
 * given activity class and closes this one.
 */
package com.garlevel.horoscope.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // The default night mode is a process-wide setting. Setting it before super.onCreate lets
        // the delegate apply the dark theme while this activity is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        super.onCreate(bundle);
    }

    public void replaceFragment(Fragment fragment, int container) {
        replaceFragment(fragment, container, false);
    }

    public void replaceFragment(Fragment fragment, int container, boolean addToBackStack) {
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment that has not been added yet has no tag, so it goes in untagged unless it was
        // tagged earlier.
        fragmentTransaction.replace(container, fragment, fragment.getTag());
        if (addToBackStack) {
            // The entry is named by the fragment's class name, so two pushes of the same class
            // share one entry name.
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
        }
        // Committing after state is saved does not throw here, but such a transaction can be lost
        // if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Super hands a fragment's own request back to it with its request code. Every result is also
     * forwarded, as received, to all attached fragments, so each fragment must check requestCode
     * itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {

        // Each press pops one entry. The activity closes only once the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            // Called after the default back handling so the activity closes even if that handling
            // did not finish it.
            finish();
        }
    }

    /**
     * Passing this activity's own class rebuilds it from scratch, for example so a theme change
     * takes effect.
     */
    public void reCreate(Class activityClass) {
        startActivity(new Intent(this, activityClass));
        finish();
    }

}
