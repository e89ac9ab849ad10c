package com.evdatix.shop.app.ui.activity;

/**
 * 基类 for the screens that host fragment tabs: a BaseActivity. Subclasses register with EventBus
 * themselves; nothing here registers them.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
