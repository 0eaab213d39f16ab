// Stand-in for AutoConfig's holder of a registered config.
package me.shedaniel.autoconfig;

public interface ConfigHolder<T extends ConfigData> {
    T getConfig();
}
