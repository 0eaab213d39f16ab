// Stand-in for AutoConfig's config marker, which every config class implements.
package me.shedaniel.autoconfig;

public interface ConfigData {
}
