// Stand-in for VeinView (com.izikode.izilib.veinview): the injector handed to onReadyToInject (the app injects nothing).
package com.izikode.izilib.veinview;

public class VeinViewInjector {
    VeinViewInjector(VeinView veinView) {
    }
}
