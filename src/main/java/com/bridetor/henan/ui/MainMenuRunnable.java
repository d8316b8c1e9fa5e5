/*
 * Runnable bound to an ActivityMainMenu; its run body is empty, so running it changes no state.
 */
package com.bridetor.henan.ui;

class MainMenuRunnable implements Runnable {

    final ActivityMainMenu activity;

    MainMenuRunnable(ActivityMainMenu activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
