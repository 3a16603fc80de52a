// Part of the backend stand-in (see Server.java): the marketplace: sellers' shops and tasks, buyers' shows, follows, applications, orders and their steps, wallets, bank cards, addresses.
package standin;

public class Market {

    static void register(Server s) {
    }
}
