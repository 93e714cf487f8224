package com.alvanex.bicoliveparty.Modal;

// A lucky bag on offer, built from a Gift as (gift, sendername, sender, receiver, database key):
// card1 the bag id, card2 "name@@coins", card3 the sender's uid (befriended on opening),
// winner the picture shown, reason the database key.
public class Winner {
    private String card1, card2, card3, winner, reason;

    public Winner(String card1, String card2, String card3, String winner, String reason) {
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.winner = winner;
        this.reason = reason;
    }

    public String getCard1() { return card1; }
    public String getCard2() { return card2; }
    public String getCard3() { return card3; }
    public String getWinner() { return winner; }
    public String getReason() { return reason; }
}
