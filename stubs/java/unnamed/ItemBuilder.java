// Stands in for the protobuf-lite builder of Item that MessageBuilder is handed.
package unnamed;

public interface ItemBuilder {

    Item build();
}
