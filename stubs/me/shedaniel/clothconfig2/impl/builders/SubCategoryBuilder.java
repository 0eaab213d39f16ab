// Stand-in for Cloth Config's sub-category builder: a titled entry whose value is its entries.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class SubCategoryBuilder {

    private final Component title;

    private final List<AbstractConfigListEntry> entries = new ArrayList<>();

    /**
     * The reset button's key only labels a button, which the stand-in does not draw.
     */
    public SubCategoryBuilder(Component resetButtonKey, Component title) {
        this.title = title;
    }

    public boolean addAll(Collection<? extends AbstractConfigListEntry> added) {
        return entries.addAll(added);
    }

    public AbstractConfigListEntry build() {
        return new AbstractConfigListEntry(title, List.copyOf(entries), null);
    }
}
