package kr.co.dalrevex;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Process-wide state kept in static fields, so every value lives as long as the process and is
 * shared by all callers. Fields are read and written directly, with no locking or copying.
 */
public class Var {
	
	// 메뉴 URL
	public static HashMap<String, String> menuUrl = new HashMap<String, String>();
	// 배틀 xml
	public static HashMap<String, String> battleXml = new HashMap<String, String>();
	// 커뮤니티 xml
	public static HashMap<String, String> communityXml = new HashMap<String, String>();
	// 나의 뀩 xml
	public static HashMap<String, String> myggookXml = new HashMap<String, String>();
	
	// 이벤트 아이템 수
	public static int eventItemNumber = 0;
	// XML Parsing Data
	// 이벤트 넘버
	public static ArrayList<String> eventNumber = new ArrayList<String>();
	// 타이틀
	public static ArrayList<String> eventTitle = new ArrayList<String>();
	// 이벤트 이미지 - 리스트용
	public static ArrayList<String> eventImgBanner = new ArrayList<String>();
	// 이벤트 이미지 - 정보창 메인용
	public static ArrayList<String> eventImgMain = new ArrayList<String>();
	// 이벤트 시작 일
	public static ArrayList<String> eventDateStart = new ArrayList<String>();
	// 이벤트 종료 일
	public static ArrayList<String> eventDateEnd = new ArrayList<String>();
	// 이벤트 링크 URL
	public static ArrayList<String> eventUrl = new ArrayList<String>();
	
	// Parsing한 이벤트 배너 리스트 이미지 비트맵
	public static ArrayList<Bitmap> eventBannerBitmap = new ArrayList<Bitmap>();
	// Parsing한 이벤트 정보창 메인용 비트맵
	public static ArrayList<Bitmap> eventImgBitmap = new ArrayList<Bitmap>();
	// 이벤트 이미지 다운로드 수 변수
	public static int eventImgNumber = 0;
	
	// 배틀 배너 LinkId
	public static HashMap<String, String> battleBannerLinkId = new HashMap<String, String>();
	// 배틀 배너 ImgId
	public static ArrayList<String> battleBannerImgId = new ArrayList<String>();
	
	// 앱 종료 관리 변수
	public static boolean FINISH = false;
	// 앱 시작 관리 변수
	public static boolean START = true;
	
	// 유저 정보
	// 어플 첫 시작 유저 아이디
	public static String preUserId = null;
	// 로그인 한 유저 아이디
	public static String userId = null; 
	/**
	 * Like userId, these fields start null. Point, score, grade and coupon are kept as strings, so
	 * callers must parse them before doing arithmetic.
	 */
	public static String userName = null; 
	public static String userNick = null; 
	public static String sessionId = null;
	public static String userCoupon = null;
	public static String userGrade = null; 
	public static String userPoint = null; 
	public static String userScore = null; 
	
	
	// 프로그레스바 areaImg
	public static LinearLayout intro_layout = null;
	/**
	 * Like intro_layout, these view references start null, so callers must check for null before
	 * use.
	 */
	public static LinearLayout main_layout = null;
	public static TextView intro_loadtext = null;
	public static ProgressBar progressBar = null;
	public static ImageView title = null;
	
	// 서버 HOST URL 변수
	public static String URL = null;
}
