/*
 * Immutable pair of a name and an optional value for RxBus.
 */
package com.mimerio.basiclib.weigst.bus;

/**
 * RxBus 事件：名称和可选的值
 */
public class RxEvent {
    private final String name;
    /**
     * Null when built from the name alone, so readers check before casting.
     */
    private final Object value;

    public RxEvent(String name) {
        this(name, null);
    }

    public RxEvent(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
