/*
 * Builds a shuffled deck for a memory game in which every picture appears exactly twice. The
 * static shuffle method is the entry point: it picks a picture set by type, gets a randomly chosen
 * subset of distinct cards sized to half the requested card count, then adds each card twice and
 * shuffles the whole list. The picture sets come from pickDrawings, pickFlowers and pickPeople,
 * plus an inline hearts list. None of the static methods reads or writes instance state, so they
 * can be called without constructing a CardFactory.
 */
package app.game;

import android.location.Location;

import com.valnolix.kidsmemory.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

@Deprecated
public final class CardFactory {
	private Date date;
	private int count;
	// selection
	private HashSet selected;
	
	private boolean enabled;
	// context
	private Location location;
	
	/**
	 * Returns up to count distinct flower cards drawn at random from 40 fixed ones. For example,
	 * count 6 removes 34 cards after the shuffle and leaves 6. Any count of 40 or more returns all
	 * 40, and a count of zero or less returns an empty list.
	 */
	private static ArrayList<Card> pickFlowers(int count) {
		final ArrayList<Card> cards = new ArrayList<Card>();

		cards.add(new Card("f1", R.drawable.f1));
		cards.add(new Card("f2", R.drawable.f2));
		cards.add(new Card("f3", R.drawable.f3));
		cards.add(new Card("f4", R.drawable.f4));
		cards.add(new Card("f5", R.drawable.f5));
		cards.add(new Card("f6", R.drawable.f6));
		cards.add(new Card("f7", R.drawable.f7));
		cards.add(new Card("f8", R.drawable.f8));
		cards.add(new Card("f9", R.drawable.f9));
		cards.add(new Card("f10", R.drawable.f10));
		cards.add(new Card("f11", R.drawable.f11));
		cards.add(new Card("f12", R.drawable.f12));
		cards.add(new Card("f13", R.drawable.f13));
		cards.add(new Card("f14", R.drawable.f14));
		cards.add(new Card("f15", R.drawable.f15));
		cards.add(new Card("f16", R.drawable.f16));
		cards.add(new Card("f17", R.drawable.f17));
		cards.add(new Card("f18", R.drawable.f18));
		cards.add(new Card("f19", R.drawable.f19));
		cards.add(new Card("f20", R.drawable.f20));
		cards.add(new Card("f21", R.drawable.f21));
		cards.add(new Card("f22", R.drawable.f22));
		cards.add(new Card("f23", R.drawable.f23));
		cards.add(new Card("f24", R.drawable.f24));
		cards.add(new Card("f25", R.drawable.f25));
		cards.add(new Card("f26", R.drawable.f26));
		cards.add(new Card("f27", R.drawable.f27));
		cards.add(new Card("f28", R.drawable.f28));
		cards.add(new Card("f29", R.drawable.f29));
		cards.add(new Card("f30", R.drawable.f30));
		cards.add(new Card("f31", R.drawable.f31));
		cards.add(new Card("f32", R.drawable.f32));
		cards.add(new Card("f33", R.drawable.f33));
		cards.add(new Card("f34", R.drawable.f34));
		cards.add(new Card("f35", R.drawable.f35));
		cards.add(new Card("f36", R.drawable.f36));
		cards.add(new Card("f37", R.drawable.f37));
		cards.add(new Card("f38", R.drawable.f38));
		cards.add(new Card("f39", R.drawable.f39));
		cards.add(new Card("f40", R.drawable.f40));

		// Shuffling before trimming makes the kept cards a random subset. Without it, every call
		// would keep the same last cards of the list.
		Collections.shuffle(cards);

		// Dropping from the front until the size reaches count keeps the tail of the shuffled
		// list. If count is not below the list size, the loop does nothing.
		while(cards.size() > count)
			cards.remove(0);

		return cards;
	}

	/**
	 * Same pattern as pickFlowers, over 40 people cards: build the list, shuffle, trim from the
	 * front to at most count.
	 */
	private static ArrayList<Card> pickPeople(int count) {
		final ArrayList<Card> cards = new ArrayList<Card>();

		cards.add(new Card("p1", R.drawable.p1));
		cards.add(new Card("p2", R.drawable.p2));
		cards.add(new Card("p3", R.drawable.p3));
		cards.add(new Card("p4", R.drawable.p4));
		cards.add(new Card("p5", R.drawable.p5));
		cards.add(new Card("p6", R.drawable.p6));
		cards.add(new Card("p7", R.drawable.p7));
		cards.add(new Card("p8", R.drawable.p8));
		cards.add(new Card("p9", R.drawable.p9));
		cards.add(new Card("p10", R.drawable.p10));
		cards.add(new Card("p11", R.drawable.p11));
		cards.add(new Card("p12", R.drawable.p12));
		cards.add(new Card("p13", R.drawable.p13));
		cards.add(new Card("p14", R.drawable.p14));
		cards.add(new Card("p15", R.drawable.p15));
		cards.add(new Card("p16", R.drawable.p16));
		cards.add(new Card("p17", R.drawable.p17));
		cards.add(new Card("p18", R.drawable.p18));
		cards.add(new Card("p19", R.drawable.p19));
		cards.add(new Card("p20", R.drawable.p20));
		cards.add(new Card("p21", R.drawable.p21));
		cards.add(new Card("p22", R.drawable.p22));
		cards.add(new Card("p23", R.drawable.p23));
		cards.add(new Card("p24", R.drawable.p24));
		cards.add(new Card("p25", R.drawable.p25));
		cards.add(new Card("p26", R.drawable.p26));
		cards.add(new Card("p27", R.drawable.p27));
		cards.add(new Card("p28", R.drawable.p28));
		cards.add(new Card("p29", R.drawable.p29));
		cards.add(new Card("p30", R.drawable.p30));
		cards.add(new Card("p31", R.drawable.p31));
		cards.add(new Card("p32", R.drawable.p32));
		cards.add(new Card("p33", R.drawable.p33));
		cards.add(new Card("p34", R.drawable.p34));
		cards.add(new Card("p35", R.drawable.p35));
		cards.add(new Card("p36", R.drawable.p36));
		cards.add(new Card("p37", R.drawable.p37));
		cards.add(new Card("p38", R.drawable.p38));
		cards.add(new Card("p39", R.drawable.p39));
		cards.add(new Card("p40", R.drawable.p40));

		Collections.shuffle(cards);

		while(cards.size() > count)
			cards.remove(0);

		return cards;
	}

	/**
	 * Same pattern as pickFlowers, but the pool holds 42 drawing cards. Any count of 42 or more
	 * returns every drawing.
	 */
	private static ArrayList<Card> pickDrawings(int count) {
		final ArrayList<Card> cards = new ArrayList<Card>();

		cards.add(new Card("d1", R.drawable.d1));
		cards.add(new Card("d2", R.drawable.d2));
		cards.add(new Card("d3", R.drawable.d3));
		cards.add(new Card("d4", R.drawable.d4));
		cards.add(new Card("d5", R.drawable.d5));
		cards.add(new Card("d6", R.drawable.d6));
		cards.add(new Card("d7", R.drawable.d7));
		cards.add(new Card("d8", R.drawable.d8));
		cards.add(new Card("d9", R.drawable.d9));
		cards.add(new Card("d10", R.drawable.d10));
		cards.add(new Card("d11", R.drawable.d11));
		cards.add(new Card("d12", R.drawable.d12));
		cards.add(new Card("d13", R.drawable.d13));
		cards.add(new Card("d14", R.drawable.d14));
		cards.add(new Card("d15", R.drawable.d15));
		cards.add(new Card("d16", R.drawable.d16));
		cards.add(new Card("d17", R.drawable.d17));
		cards.add(new Card("d18", R.drawable.d18));
		cards.add(new Card("d19", R.drawable.d19));
		cards.add(new Card("d20", R.drawable.d20));
		cards.add(new Card("d21", R.drawable.d21));
		cards.add(new Card("d22", R.drawable.d22));
		cards.add(new Card("d23", R.drawable.d23));
		cards.add(new Card("d24", R.drawable.d24));
		cards.add(new Card("d25", R.drawable.d25));
		cards.add(new Card("d26", R.drawable.d26));
		cards.add(new Card("d27", R.drawable.d27));
		cards.add(new Card("d28", R.drawable.d28));
		cards.add(new Card("d29", R.drawable.d29));
		cards.add(new Card("d30", R.drawable.d30));
		cards.add(new Card("d31", R.drawable.d31));
		cards.add(new Card("d32", R.drawable.d32));
		cards.add(new Card("d33", R.drawable.d33));
		cards.add(new Card("d34", R.drawable.d34));
		cards.add(new Card("d35", R.drawable.d35));
		cards.add(new Card("d36", R.drawable.d36));
		cards.add(new Card("d37", R.drawable.d37));
		cards.add(new Card("d38", R.drawable.d38));
		cards.add(new Card("d39", R.drawable.d39));
		cards.add(new Card("d40", R.drawable.d40));
		cards.add(new Card("d41", R.drawable.d41));
		cards.add(new Card("d42", R.drawable.d42));

		Collections.shuffle(cards);

		while(cards.size() > count)
			cards.remove(0);

		return cards;
	}

	/**
	 * Returns a shuffled list of 2 × min(cardCount / 2, pool size) cards. The pool sizes are 42
	 * for drawings, 43 for hearts, 40 for flowers and 40 for people. The pair count uses integer
	 * division, so an odd cardCount of 13 gives 6 pairs and 12 cards. A request larger than the
	 * pool, such as 100 flowers, is capped at 80 cards. Type 0 and any unrecognized type both use
	 * drawings.
	 */
	public static ArrayList<Card> shuffle(int cardCount, int type) {
		List<Card> cards;

		switch(type) {
			case 0:	/* drawings */
				cards = pickDrawings(cardCount / 2);
				break;
			case 1: /* hearts */
				// Here cardCount is overwritten with the pair count because the trim loop below
				// compares against it directly, unlike the other cases, which pass cardCount / 2
				// to a helper.
				cardCount = cardCount / 2;

				cards = new ArrayList<Card>();

				cards.add(new Card("h1", R.drawable.h1));
				cards.add(new Card("h2", R.drawable.h2));
				cards.add(new Card("h3", R.drawable.h3));
				cards.add(new Card("h4", R.drawable.h4));
				cards.add(new Card("h5", R.drawable.h5));
				cards.add(new Card("h6", R.drawable.h6));
				cards.add(new Card("h7", R.drawable.h7));
				cards.add(new Card("h8", R.drawable.h8));
				cards.add(new Card("h9", R.drawable.h9));
				cards.add(new Card("h10", R.drawable.h10));
				cards.add(new Card("h11", R.drawable.h11));
				cards.add(new Card("h12", R.drawable.h12));
				cards.add(new Card("h13", R.drawable.h13));
				cards.add(new Card("h14", R.drawable.h14));
				cards.add(new Card("h15", R.drawable.h15));
				cards.add(new Card("h16", R.drawable.h16));
				cards.add(new Card("h17", R.drawable.h17));
				cards.add(new Card("h18", R.drawable.h18));
				cards.add(new Card("h19", R.drawable.h19));
				cards.add(new Card("h20", R.drawable.h20));
				cards.add(new Card("h21", R.drawable.h21));
				cards.add(new Card("h22", R.drawable.h22));
				cards.add(new Card("h23", R.drawable.h23));
				cards.add(new Card("h24", R.drawable.h24));
				cards.add(new Card("h25", R.drawable.h25));
				cards.add(new Card("h26", R.drawable.h26));
				cards.add(new Card("h27", R.drawable.h27));
				cards.add(new Card("h28", R.drawable.h28));
				cards.add(new Card("h29", R.drawable.h29));
				cards.add(new Card("h30", R.drawable.h30));
				cards.add(new Card("h31", R.drawable.h31));
				cards.add(new Card("h32", R.drawable.h32));
				cards.add(new Card("h33", R.drawable.h33));
				cards.add(new Card("h34", R.drawable.h34));
				cards.add(new Card("h35", R.drawable.h35));
				cards.add(new Card("h36", R.drawable.h36));
				cards.add(new Card("h37", R.drawable.h37));
				cards.add(new Card("h38", R.drawable.h38));
				cards.add(new Card("h39", R.drawable.h39));
				cards.add(new Card("h40", R.drawable.h40));
				cards.add(new Card("h41", R.drawable.h41));
				cards.add(new Card("h42", R.drawable.h42));
				cards.add(new Card("h43", R.drawable.h43));

				Collections.shuffle(cards);

				// Same shuffle-then-trim-from-front step as the helpers, keeping at most cardCount
				// heart cards out of 43.
				while(cards.size() > cardCount)
					cards.remove(0);

				break;
			case 2: /* flowers */
				cards = pickFlowers(cardCount / 2);

				break;
			case 3: /* people */
				cards = pickPeople(cardCount / 2);
		
				break;
			default: /* drawings */
				cards = pickDrawings(cardCount / 2);

				break;
		}

		// every card appears twice
		ArrayList<Card> selected = new ArrayList<Card>();

		// Each picked Card is added twice as the same object reference, so both members of a pair
		// are one instance.
		for(Card current: cards) {
			selected.add(current);
			selected.add(current);
		}

		// Without this final shuffle, each pair would sit side by side in the order the cards were
		// picked.
		Collections.shuffle(selected);

		return selected;
	}

	public CardFactory() {
	}
	
	/**
	 * Stores each argument as given. The HashSet is kept by reference, so later changes made by
	 * the caller are visible through this object.
	 */
	public CardFactory(Date date, int count, HashSet selected, boolean enabled, Location location) {
		this.date = date;
		this.count = count;
		this.selected = selected;
		this.enabled = enabled;
		this.location = location;
	}
}
