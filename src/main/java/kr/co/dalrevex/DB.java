/*
 * Static tables that line the five tabs up by index, plus the XML tag names the battle and
 * community screens read.
 */
package kr.co.dalrevex;

/**
 * Entry i of every tab array belongs to the same tab; TabGroup also uses tabTitle[i] as the id of
 * that tab's embedded activity.
 */
public class DB {
	
	// 탭 타이틀
	public static String[] tabTitle = {"배틀", "달렉스마켓", "이벤트", "커뮤니티", "가이드"};
	// 탭 아이콘
	public static int[] tabImage = {R.drawable.tab_ico_battle, R.drawable.tab_ico_ggookmarket, R.drawable.tab_ico_event,
			R.drawable.tab_ico_community, R.drawable.tab_ico_guide};
	// 탭에 올리는 ActivityGroup
	public static Class<?>[] firstTabClass = {Tab0_Battle.class, Tab1_DalrevexMarket.class, Tab2_Event.class,
			Tab3_Community.class, Tab4_Guide.class};
	// 각 ActivityGroup이 보여주는 화면
	public static Class<?>[] lastTabClass = {Battle.class, WebPage.class, Event.class, Community.class, Guide.class};
	
	// 메인 xml 배틀 태그
	public static String[] tag_battle = {"title", "org_price", "dc_price", "sold", "goal", "rest_time"};
	// 메인 xml 커뮤니티 태그 {게시판 이름, 게시판 URL}
	public static String[][] tag_community = {{"free_name", "free_url"}, {"review_name", "review_url"},
			{"qna_name", "qna_url"}, {"notice_name", "notice_url"}};
}
