/*
 * Presents one combination from the owner as a list. Its length is the number of axes, and element
 * i is read from axis i at the index axisIndex derives from position and i.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class PartialListView extends ImmutableList {

	public final int position;
	public final ProductList owner;

	public PartialListView(ProductList owner, int position) {

		super();
		this.owner = owner;
		this.position = position;
	}

	@Override
	public Object get(int index) {

		// An out-of-range index throws IndexOutOfBoundsException before axisIndex is called.
		Preconditions.checkElementIndex(index, this.size());
		int localDimensionIndex = ProductList.axisIndex(this.owner, this.position, index);
		return ((List) ProductList.axes(this.owner).get(index)).get(localDimensionIndex);
	}

	@Override
	public int size() {

		return ProductList.axes(this.owner).size();
	}

	@Override
	public boolean isPartialView() {

		return true;
	}
}
