package com.lanrinex.makunatlib;

import androidx.fragment.app.FragmentActivity;

/** Base of the library's activities. */
public class BaseActivity extends FragmentActivity {
}
