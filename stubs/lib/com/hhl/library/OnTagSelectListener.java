// Stand-in for the FlowTagLayout library's OnTagSelectListener (com.hhl.library), which Maven Central
// does not serve: told the positions of the tags now selected.
package com.hhl.library;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
