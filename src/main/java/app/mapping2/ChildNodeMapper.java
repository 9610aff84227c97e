/*
 * Neighbor function for graph traversal: returns a new list of each child's original node, in the
 * children's iteration order.
 */
package app.mapping2;

import collections.CollectionUtils3;

import graph.NeighborProvider;

import model.Node;

import java.util.ArrayList;
import java.util.Collection;

public final class ChildNodeMapper implements NeighborProvider {
    public static final ChildNodeMapper INSTANCE = new ChildNodeMapper();

    @Override
    public final Iterable getNeighbors(Object o) {
        // The input must be a Node; anything else throws ClassCastException.
        Node node = (Node) o;
        Collection<Node> children = node.getChildren();
        // The capacity only presizes the list; sizeOrDefault receives 10 as its second argument.
        ArrayList arrayList = new ArrayList(CollectionUtils3.sizeOrDefault(children, 10));
        for (Node child : children) {
            arrayList.add(child.getOriginal());
        }
        return arrayList;
    }
}
